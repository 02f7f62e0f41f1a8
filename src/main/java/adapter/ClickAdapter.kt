package adapter

import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.privitra.altimeter.R
import com.privitra.altimeter.datalayers.database.table.LocationData
import interfaces.ItemClickListener
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The saved places' rows: thumbnail, name, date and address. A long press switches the list into
 * selection mode (checkboxes shown); there a tap or a check reports onItemCheckChanged, otherwise a
 * tap reports onItemClick. The listener owns the selected flags; the adapter only shows them.
 */
class ClickAdapter(
    private val context: Context,
    private var items: List<LocationData>,
    private val listener: ItemClickListener
) : RecyclerView.Adapter<ClickAdapter.ViewHolder>() {

    private var selectable = false

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivThumbnail: ImageView = view.findViewById(R.id.ivThumbnail)
        val tvName: TextView = view.findViewById(R.id.tvName)
        val tvDate: TextView = view.findViewById(R.id.tvDate)
        val tvAddress: TextView = view.findViewById(R.id.tvAddress)
        val cbSelected: CheckBox = view.findViewById(R.id.cbSelected)
    }

    fun updateData(list: List<LocationData>) {
        items = list
        notifyDataSetChanged()
    }

    /** Leaves (false) or enters (true) the mode that shows the checkboxes; the caller refreshes. */
    fun setSelectable(selectable: Boolean) {
        this.selectable = selectable
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_saved_location, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.ivThumbnail.setImageBitmap(decodeThumbnail(item.imageuri))
        holder.tvName.text = item.name ?: ""
        holder.tvDate.text = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(item.date)
        holder.tvAddress.text = item.address
        holder.cbSelected.visibility = if (selectable) View.VISIBLE else View.GONE
        holder.cbSelected.isChecked = item.isSelected

        holder.itemView.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            if (selectable) listener.onItemCheckChanged(pos, items[pos])
            else listener.onItemClick(pos, items[pos])
        }
        holder.itemView.setOnLongClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnLongClickListener false
            val entering = !selectable
            selectable = true
            listener.onItemLongClick(pos)
            // Every row needs its checkbox once selection starts.
            if (entering) notifyDataSetChanged()
            true
        }
        holder.cbSelected.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) listener.onItemCheckChanged(pos, items[pos])
        }
    }

    /** The stored picture scaled down to about the thumbnail's size; null when it cannot be read. */
    private fun decodeThumbnail(path: String): android.graphics.Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        var sample = 1
        while (bounds.outWidth / (sample * 2) >= THUMB_SIZE && bounds.outHeight / (sample * 2) >= THUMB_SIZE) {
            sample *= 2
        }
        return BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
    }

    private companion object {
        const val THUMB_SIZE = 160
    }
}
