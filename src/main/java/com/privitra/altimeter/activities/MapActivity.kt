/*
 * Shows stored locations as circular photo markers on a Google map and fills an info box with one
 * location's coordinates, altitude, elevation, address and name. onCreate wires the map fragment,
 * asks for fine location permission and runs init, which reads intent extras, sets up the toolbar
 * and buttons and loads every location from the database. onMapReady then draws markers from that
 * list. Marker clicks look up the LocationData by marker id in markerDataMap and restyle the icons
 * through markerInfos. A dialog switches the map type and remembers it in mapType, and the
 * current-location button moves the camera when GPS is on or asks the user to enable location
 * otherwise.
 */
package com.privitra.altimeter.activities

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.createBitmap
import androidx.core.graphics.scale
import androidx.lifecycle.lifecycleScope

import app.binding.ActivityMapBinding
import com.privitra.altimeter.databinding.DialogMapTypeBinding

import app.helpers.ActivityHelper
import app.helpers.PermissionHelper

import com.privitra.altimeter.R
import com.privitra.altimeter.datalayers.database.LocationDataDao
import com.privitra.altimeter.datalayers.database.LocationDatabase
import com.privitra.altimeter.datalayers.database.table.LocationData
import com.common.module.utils.SCREEN_WIDTH
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

import interfaces.CompleteListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class MapActivity: BaseActivity<ActivityMapBinding>(MapActivityInflater), CompleteListener, OnMapReadyCallback {

 /**
  * Created in onCreate; while null, location lookups are skipped through the safe call.
  */
 private var fusedLocationClient : FusedLocationProviderClient? = null

 private lateinit var  locationManager: LocationManager
 /**
  * Request code for the runtime fine-location request in checkLocationPermission.
  */
 private val locationRequestCode = 99

 private lateinit var appDao: LocationDataDao

 private lateinit var appDataBase: LocationDatabase

 private var googleMap: GoogleMap? = null
 private var currentLatLng: LatLng? = null

 /**
  * Filled by loadLocationData from init; onMapReady reads it, so init must have run before markers
  * are drawn.
  */
 private lateinit var imageList : ArrayList<LocationData>

 /**
  * Keys are "m" followed by markerIndex at insertion; the click listener finds a LocationData only
  * when marker.id equals such a key.
  */
 private var markerDataMap = HashMap<String, LocationData>()
 /**
  * Holds each added marker with its 100 px plain photo so its icon can be rebuilt with a different
  * ring on selection.
  */
 private val markerInfos: MutableList<MarkerInfo> = ArrayList()
 /**
  * Counts decoded locations, not added markers, and is never reset, so keys keep growing if
  * markers are added again.
  */
 private var markerIndex = 0

 /**
  * Holds a GoogleMap map type constant; NORMAL, SATELLITE and TERRAIN are 1, 2 and 3, matching the
  * branches in showMapTypeDialog.
  */
 private var mapType=1

 /**
  * Id of the location passed in as "DEVICE_ID"; -1 means none was given, which leaves every marker
  * dimmed and stops moveCameraToCurrentLocation from updating the box or camera.
  */
 private var locationId = -1

     /**
      * From the "isBoxVisible" extra; when true the info box is filled at start from locationId.
      */
     private var isBoxVisible = true

 /**
  * Pairs a placed marker with the plain scaled photo used to build its icon; a null bitmap yields
  * a null icon.
  */
 data class MarkerInfo(
  var marker: Marker,
  var bitmapOnImage: Bitmap?
 )

 override fun onCreate(savedInstanceState: Bundle?) {
  super.onCreate(savedInstanceState)

  ActivityHelper.loadInterstitial(this)

  mapType = 1
  googleMap?.setMapType(GoogleMap.MAP_TYPE_NORMAL)

  fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

  locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager

  val mapFragment =
   supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
  mapFragment?.getMapAsync(this)

  checkLocationPermission()

  init()

 }

 /**
  * Stores the map and resets it to a normal map without zoom buttons. The blue dot and a location
  * fetch happen only with fine permission granted, then markers are placed for imageList. init
  * also calls this when the map already exists.
  */
 override fun onMapReady(googleMap: GoogleMap) {
  this.googleMap = googleMap
     googleMap.clear()
  googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL)
  googleMap.uiSettings?.isZoomControlsEnabled = false
  googleMap.uiSettings?.isZoomGesturesEnabled = true
  googleMap.uiSettings?.isCompassEnabled = true

  if (ContextCompat.checkSelfPermission(
    this, Manifest.permission.ACCESS_FINE_LOCATION
   ) == PackageManager.PERMISSION_GRANTED
  ) {
   requestCurrentLocation()
   googleMap.isMyLocationEnabled = true

  }

  addImageMarkers(imageList)

  // Marker click: update the info box and the marker borders
  googleMap.setOnMarkerClickListener { marker ->

   binding.clTextInMap.visibility= View.VISIBLE
   // No match means the box is shown but not refilled and no icon changes.
   val data = markerDataMap[marker.id]
   if (data != null) {
    binding.longitudeButtonText.text = "${data.longitude}"
    binding.latitudeButtonText.text = "${data.latitude}"
    binding.altitudeButtonText.text = "${data.altitude}"
    val altitudeM = data.altitude
    // %.0f rounds to whole metres, e.g. 1234.6 becomes "1235 m a.s.l"; digits follow the default
    // locale.
    var altFormatted = String.format("%.0f m a.s.l", altitudeM)
    binding.altitudeButtonText.text = altFormatted
    binding.elevationButtonText.text = "${data.elevation}"
    val elevationM1 = data.elevation
    var altFormatted1 = String.format("%.0f m a.s.l", elevationM1)
    binding.elevationButtonText.text = altFormatted1
    binding.addressButtonText.text = data.address
    binding.addLandmarkButtonText.text = data.name

    // Border remove from all except selected
    updateMarkerIcons(marker)

   }
   // Returning true consumes the click, so the map's default behaviour (info window, centring)
   // does not run.
   true
  }

 }

 /**
  * Every marker is redrawn with isDimmed = true (translucent black ring), then the clicked one
  * again with false (green ring).
  */
 private fun updateMarkerIcons(selectedMarker: Marker) {
  // Marker equality decides the selected entry; every click builds one bitmap per marker plus a
  // second for the selected one.
  markerInfos.forEach { info ->
   // Reset all markers to the default border
   val bordered = info.bitmapOnImage?.let { bmp -> createBorderedMarkerBitmap(bmp, true) }
   info.marker.setIcon(bordered?.let { BitmapDescriptorFactory.fromBitmap(it) })

   // Highlight the selected marker
   if (info.marker == selectedMarker) {
    val selectedBordered = info.bitmapOnImage?.let { bmp -> createBorderedMarkerBitmap(bmp, false) }
    selectedMarker.setIcon(selectedBordered?.let { BitmapDescriptorFactory.fromBitmap(it) })
   }
  }
 }


 /**
  * Returns true when fine location is already granted; otherwise asks for it with code 99 and
  * returns false, both rationale branches making the same request.
  */
 private fun checkLocationPermission(): Boolean {
  val permission = Manifest.permission.ACCESS_FINE_LOCATION
  if (ContextCompat.checkSelfPermission(
    this, permission
   ) != PackageManager.PERMISSION_GRANTED
  ) {
   if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
    ActivityCompat.requestPermissions(this, arrayOf(permission), locationRequestCode)
   } else {
    ActivityCompat.requestPermissions(this, arrayOf(permission), locationRequestCode)
   }
   return false
  }
  return true
 }

 private fun loadLocationData() {
  appDataBase = LocationDatabase.getMyDatabase(this)
  appDao = appDataBase.locationDataDao()
  // Runs the DAO query on the calling thread, here the main thread; the cast requires
  // locationDetails to return an ArrayList.
  imageList = appDao.locationDetails() as ArrayList<LocationData>
 }

 /**
  * Extras are read before the list is loaded. onMapReady is replayed only if the map arrived
  * earlier; otherwise the async callback draws the markers.
  */
 private fun init() {
  readIntentExtras()
  setUpToolbar()
  setupClickListeners()
  loadLocationData()
  googleMap?.let { onMapReady(it) }
 }

 private fun readIntentExtras() {
  // Default -1 marks "no location chosen".
  locationId = intent.getIntExtra("DEVICE_ID", -1)

  isBoxVisible = intent.getBooleanExtra("isBoxVisible", true)
  if (isBoxVisible) {
   binding.clTextInMap.visibility = View.VISIBLE
   // Reads the database synchronously by locationId; the result is used without a null check.
   showLocationDetails()
  } else {
   binding.clTextInMap.visibility = View.GONE
  }

  // Default true shows the current-location button when the extra is absent.
  val isVisible = intent.getBooleanExtra("isCurrentLocation", true)
  if (isVisible) {
   binding.currentLocationView.visibility = View.VISIBLE
  } else {
   binding.currentLocationView.visibility = View.GONE
  }
 }


 /**
  * Fills the info box from the row with id locationId, rounding altitude and elevation to whole
  * metres.
  */
 private fun showLocationDetails() {
  val relatedData = LocationDatabase.getMyDatabase(this)
   .locationDataDao()
   .getDataById(locationId)

  binding.longitudeButtonText.text = relatedData.longitude.toString()
  binding.latitudeButtonText.text = relatedData.latitude.toString()
  binding.altitudeButtonText.text = relatedData.altitude.toString()
  var altitudeM = relatedData.altitude
  var altFormatted = String.format("%.0f m a.s.l", altitudeM)
  binding.altitudeButtonText.text = altFormatted
  binding.elevationButtonText.text = relatedData.elevation.toString()
  var elevationM1 = relatedData.elevation
  var altFormatted1 = String.format("%.0f m a.s.l", elevationM1)
  binding.elevationButtonText.text = altFormatted1
  binding.addressButtonText.text = relatedData.address
  binding.addLandmarkButtonText.text = relatedData.name
 }

 private fun isGpsEnabled(): Boolean {
  // Only the GPS provider is checked; network location alone counts as off.
  return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
 }

 /**
  * Returns at once without fine permission; otherwise takes the cached last known location, and
  * nothing happens if that is null.
  */
 private fun moveCameraToCurrentLocation() {
  if (ContextCompat.checkSelfPermission(
    this,
    Manifest.permission.ACCESS_FINE_LOCATION
   ) != PackageManager.PERMISSION_GRANTED
  ) return

  fusedLocationClient?.lastLocation?.addOnSuccessListener { location ->
   if (location != null) {
    // Stored before the locationId check, so it updates even when nothing else follows.
    currentLatLng = LatLng(location.latitude, location.longitude)
    currentLatLng?.let { latLng ->

     // The lookup is tied to the screen's lifecycle and ends with it.
     lifecycleScope.launch(Dispatchers.IO) {
      // With no chosen location (-1) neither the box nor the camera changes.
      if (locationId != -1) {
       val relatedData = LocationDatabase.getMyDatabase(this@MapActivity)
        .locationDataDao()
        .getDataById(locationId)

       // Views and the map may only be touched on the main thread, so the row read on IO is
       // applied here.
       withContext(Dispatchers.Main) {
        binding.longitudeButtonText.text = relatedData.longitude.toString()
        binding.latitudeButtonText.text = relatedData.latitude.toString()
        binding.addressButtonText.text = relatedData.address
        binding.elevationButtonText.text = relatedData.elevation.toString()
        var elevationM = relatedData.elevation
        var elevationFormatted = String.format("%.0f m a.s.l", elevationM)
        binding.elevationButtonText.text = elevationFormatted
        binding.altitudeButtonText.text = relatedData.altitude.toString()
        var altitudeM = relatedData.altitude
        var altFormatted = String.format("%.0f m a.s.l", altitudeM)
        binding.altitudeButtonText.text = altFormatted
        binding.addLandmarkButtonText.text = relatedData.name.toString()

        // Map auto-zoom
        googleMap?.animateCamera(
         CameraUpdateFactory.newLatLngZoom(latLng, 15f)
        )
       }
      }

     }
    }
   }
  }
 }


 /**
  * GPS off leads to the enable-location request with code 115, answered in onActivityResult.
  */
 private fun setupClickListeners() {
  binding.currentLocationView.setOnClickListener {
   if (isGpsEnabled()) {
    moveCameraToCurrentLocation()
   } else {
    requestLocationPermission()
   }
  }

  binding.toolbar.backArrow.setOnClickListener {
   onBackPressed()
  }

  binding.mapConversionView.setOnClickListener {
   showMapTypeDialog()
  }


  binding.toolbar.backArrow.setOnClickListener {
   onBackPressed()
  }

  binding.mapConversionView.setOnClickListener {
   showMapTypeDialog()
  }
 }

 private fun setUpToolbar() {
  binding.toolbar.backArrow.visibility = View.VISIBLE
  binding.toolbar.backArrow.setImageDrawable(
   ContextCompat.getDrawable(
    this,
    R.drawable.ic_back_arrow
   )
  )
  binding.toolbar.titleText.visibility = View.VISIBLE
  binding.toolbar.titleText.text = resources.getString(R.string.map)
 }

 private fun requestLocationPermission() {
  // 115 must match the check in onActivityResult for the camera to move after the user turns
  // location on.
  PermissionHelper.requestLocationEnable(this, 115)
 }

 /**
  * Files that fail to decode are skipped and get neither a key nor a marker.
  */
 private fun addImageMarkers(locations: ArrayList<LocationData>) {
  val boxSize = 120

  for (location in locations) {
   val originalBitmap = BitmapFactory.decodeFile(location.imageuri, BitmapFactory.Options())
   if (originalBitmap != null) {
    val fixedImage = Bitmap.createScaledBitmap(originalBitmap, boxSize, boxSize, true)

    val position = LatLng(location.latitude, location.longitude)

    // A 120×120 input has aspect ratio 1, so scaleBitmapToSize returns 100×100, and the circular
    // icon becomes a 140 px square.
    val scaledImage = scaleBitmapToSize(fixedImage, 100) // marker image fixed size
    // Passes true for every location except locationId, so only the passed-in location gets the
    // green ring.
    val markerBitmap = scaledImage?.let { createCircularMarkerBitmap(it, location.id != locationId) }

    // The key is assigned whether or not addMarker returns a marker, so with a null map the
    // entries and markerIndex still advance.
    val pos = "m$markerIndex"
    markerDataMap[pos] = location

    val marker = googleMap?.addMarker(
     MarkerOptions()
      .position(position)
      .icon(markerBitmap?.let { BitmapDescriptorFactory.fromBitmap(it) })
    )

    // store image + marker
    marker?.let { markerInfos.add(MarkerInfo(it, scaledImage)) }

    // Runs for every marker, so the camera ends on the last decoded location at zoom 20.
    googleMap?.moveCamera(CameraUpdateFactory.newLatLng(LatLng(location.latitude, location.longitude)))
    googleMap?.animateCamera(CameraUpdateFactory.zoomTo(20F))
    markerIndex++
   }
  }
 }


 /**
  * Highlights the current type without dismissing, then lets each row apply its type and close the
  * dialog.
  */
 private fun showMapTypeDialog() {
  val dialog = Dialog(this)
  val bindingDialog = DialogMapTypeBinding.inflate(LayoutInflater.from(this))
  dialog.setContentView(bindingDialog.root)

  val window = dialog.window
  if (window != null) {
   val layoutParams = WindowManager.LayoutParams()
   layoutParams.copyFrom(window.attributes)
   window.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
   layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
   layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
   // Overrides the MATCH_PARENT width; e.g. SCREEN_WIDTH 1080 gives 1080 - 108 = 972 px.
   layoutParams.width = SCREEN_WIDTH - (SCREEN_WIDTH / 10)
   window.attributes = layoutParams
  }

  // A mapType outside 1 to 3 highlights no row.
  when (mapType) {
   1 -> applyMapType(bindingDialog.llNormal, bindingDialog.tvNormalView, bindingDialog.tvSatelliteView, bindingDialog.tvTerrainView,
    bindingDialog.llSatellite, bindingDialog.llTerrain, googleMap, GoogleMap.MAP_TYPE_NORMAL, dialog, false)

   2 -> applyMapType(bindingDialog.llSatellite, bindingDialog.tvSatelliteView, bindingDialog.tvNormalView, bindingDialog.tvTerrainView,
    bindingDialog.llNormal, bindingDialog.llTerrain, googleMap, GoogleMap.MAP_TYPE_SATELLITE, dialog, false)

   3 -> applyMapType(bindingDialog.llTerrain, bindingDialog.tvTerrainView, bindingDialog.tvSatelliteView, bindingDialog.tvNormalView,
    bindingDialog.llSatellite, bindingDialog.llNormal, googleMap, GoogleMap.MAP_TYPE_TERRAIN, dialog, false)
  }

  bindingDialog.llNormal.setOnClickListener {
   applyMapType(
    bindingDialog.llNormal,
    bindingDialog.tvNormalView,
    bindingDialog.tvSatelliteView,
    bindingDialog.tvTerrainView,
    bindingDialog.llSatellite,
    bindingDialog.llTerrain,
    googleMap,
    GoogleMap.MAP_TYPE_NORMAL,
    dialog,
    true
   )
  }

  bindingDialog.llSatellite.setOnClickListener {
   applyMapType(
    bindingDialog.llSatellite,
    bindingDialog.tvSatelliteView,
    bindingDialog.tvNormalView,
    bindingDialog.tvTerrainView,
    bindingDialog.llNormal,
    bindingDialog.llTerrain,
    googleMap,
    GoogleMap.MAP_TYPE_SATELLITE,
    dialog,
    true
   )
  }

  bindingDialog.llTerrain.setOnClickListener {
   applyMapType(
    bindingDialog.llTerrain,
    bindingDialog.tvTerrainView,
    bindingDialog.tvSatelliteView,
    bindingDialog.tvNormalView,
    bindingDialog.llSatellite,
    bindingDialog.llNormal,
    googleMap,
    GoogleMap.MAP_TYPE_TERRAIN,
    dialog,
    true
   )
  }

  dialog.show()
 }

 /**
  * selected and selectedText are styled as chosen; text1, text2, img1 and img2 are the other two
  * rows' labels and containers, styled as unselected. The type is applied and stored even for the
  * initial highlight.
  */
 private fun applyMapType(
  selected: View,
  selectedText: TextView,
  text1: TextView,
  text2: TextView,
  img1: View,
  img2: View,
  googleMap: GoogleMap?,
  mapType: Int,
  dialog: Dialog,
  shouldDismiss: Boolean
 ) {
  val boldFont = ResourcesCompat.getFont(this, R.font.bold)
  val mediumFont = ResourcesCompat.getFont(this, R.font.semibold)

  selected.setBackgroundResource(R.drawable.drawable_dialog_map_view_bg)
  selectedText.typeface = boldFont
  selectedText.setTextColor(getColor(R.color.black))

  text1.typeface = mediumFont
  text1.setTextColor(getColor(R.color.gray))

  text2.typeface = mediumFont
  text2.setTextColor(getColor(R.color.gray))

  img1.setBackgroundResource(R.drawable.drawable_dialog_map_view_bg_2)
  img2.setBackgroundResource(R.drawable.drawable_dialog_map_view_bg_2)

  // The parameter shadows the field, so this.mapType is needed to keep the choice for the next
  // dialog.
  googleMap?.mapType = mapType
  this.mapType = mapType

  if (shouldDismiss) dialog.dismiss()
 }

 override fun getAdListener(): CompleteListener = this

 /**
  * Called back through getAdListener; loads the next interstitial.
  */
 override fun onComplete() {
  ActivityHelper.loadInterstitial(this)
 }

 @Synchronized
 protected fun requestCurrentLocation() {
  moveCameraToCurrentLocation()
 }

 /**
  * Draws a 140 px square: a translucent black or 60% green disk, a white disk inset by 10 px, and
  * the photo clipped to a circle of radius 50 at the centre, spanning 20 to 120 on each axis.
  * isDimmed picks the ring colour.
  */
 open fun createCircularMarkerBitmap(bitmap: Bitmap, isDimmed: Boolean): Bitmap {
  val boxSize = 140
  val padding = 10

  // Colors based on selection
  val dimColor = Color.argb(70, 0, 0, 0)
  val greenColor = Color.argb(153, 0, 255, 0)
  val colorBoxIn = if (isDimmed) dimColor else greenColor

  val finalBitmap = createBitmap(boxSize, boxSize)
  val canvas = Canvas(finalBitmap)

  // Outer box
  val rect = RectF(0f, 0f, boxSize.toFloat(), boxSize.toFloat())
  val paint = Paint().apply {
   isAntiAlias = true
   color = colorBoxIn
   style = Paint.Style.FILL
  }
  // Corner radii of the full side exceed half the square, so the rounded rectangle draws as a
  // circle.
  canvas.drawRoundRect(rect, boxSize.toFloat(), boxSize.toFloat(), paint)

  // Inner rounded box (white)
  rect.set(padding.toFloat(), padding.toFloat(),
   (boxSize - padding).toFloat(), (boxSize - padding).toFloat())
  paint.apply {
   isAntiAlias = true
   color = Color.WHITE
   style = Paint.Style.FILL
  }
  canvas.drawRoundRect(rect, boxSize.toFloat(), boxSize.toFloat(), paint)

  // Circle
  val circleRadius = 100 / 2f
  val centerX = boxSize / 2f
  val centerY = boxSize / 2f
  val path = Path().apply {
   addCircle(centerX, centerY, circleRadius, Path.Direction.CW)
  }
  // Clipping limits the photo to the circle; pixels outside keep the ring and white inset.
  canvas.clipPath(path)

  // Draw image inside circle
  val srcRect = Rect(0, 0, bitmap.width, bitmap.height)
  val destRect = RectF(
   centerX - circleRadius, centerY - circleRadius,
   centerX + circleRadius, centerY + circleRadius
  )

  val circlePaint = Paint().apply {
   isAntiAlias = true
   // SRC_IN keeps the photo only where the destination already has alpha, which the white inset
   // gives across the whole circle.
   xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
  }
  canvas.drawBitmap(bitmap, srcRect, destRect, circlePaint)

  return finalBitmap
 }

 /**
  * Same layout sized from the input: a w×h photo gets a (w+40)×(h+40) canvas and radius w/2. For
  * the 100×100 marker photos this gives 140 px and radius 50, matching createCircularMarkerBitmap
  * so icons keep their size after a click.
  */
 open fun createBorderedMarkerBitmap(bitmap: Bitmap, isDimmed: Boolean): Bitmap? {
  val padding = 10

  // Marker colors
  val greenColor = Color.argb(153, 0, 255, 0)      // 60% opaque green
  val dimColor = Color.argb(70, 0, 0, 0)      // mostly transparent black

  val colorBoxIn = if (isDimmed) dimColor else greenColor

  // padding*4 = 40 adds 20 px on each side: 10 for the coloured ring and 10 for the white inset.
  val finalWidth = bitmap.width + (padding * 4)
  val finalHeight = bitmap.height + (padding * 4)
  val finalBitmap = createBitmap(finalWidth, finalHeight)
  val canvas = Canvas(finalBitmap)

  // Draw outer container (rounded rect)
  val outerRect = RectF(0f, 0f, finalWidth.toFloat(), finalHeight.toFloat())
  val outerPaint = Paint().apply {
   isAntiAlias = true
   color = colorBoxIn
   style = Paint.Style.FILL
  }
  canvas.drawRoundRect(outerRect, finalWidth.toFloat(), finalWidth.toFloat(), outerPaint)

  // Draw inner white rounded rect
  val innerRect = RectF(
   padding.toFloat(),
   padding.toFloat(),
   (finalWidth - padding).toFloat(),
   (finalHeight - padding).toFloat()
  )
  val innerPaint = Paint().apply {
   isAntiAlias = true
   color = Color.WHITE
   style = Paint.Style.FILL
  }
  canvas.drawRoundRect(innerRect, finalWidth.toFloat(), finalWidth.toFloat(), innerPaint)

  // Prepare circular clip for image
  val radius = (finalWidth - padding * 4) / 2f
  val centerX = finalWidth / 2f
  val centerY = finalHeight / 2f
  val path = Path().apply {
   addCircle(centerX, centerY, radius, Path.Direction.CW)
  }
  canvas.clipPath(path)

  // Draw original marker bitmap inside circle
  val srcRect = Rect(0, 0, bitmap.width, bitmap.height)
  val dstRect = RectF(
   centerX - radius,
   centerY - radius,
   centerX + radius,
   centerY + radius
  )
  val bitmapPaint = Paint().apply {
   isAntiAlias = true
   xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
  }
  canvas.drawBitmap(bitmap, srcRect, dstRect, bitmapPaint)

  return finalBitmap
 }


 // Scales the image so its longer side matches the given size, keeping the aspect ratio
 open fun scaleBitmapToSize(image: Bitmap, desiredSize: Int): Bitmap? {
  val width: Int
  val height: Int
  // E.g. 200×100 gives ratio 2, so width 100 and height 50; 100×200 gives ratio 0.5, so height 100
  // and width 50.
  val aspectRatio = image.width.toFloat() / image.height.toFloat()
  if (aspectRatio > 1) {
   width = desiredSize
   height = (desiredSize / aspectRatio).toInt()
  } else {
   height = desiredSize
   width = (desiredSize * aspectRatio).toInt()
  }
  // Filter true smooths the result while scaling.
  return image.scale(width, height, true)
 }

 @Deprecated("Deprecated in Java")
 override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
  super.onActivityResult(requestCode, resultCode, data)

  // The waiting flag is cleared for any result; the camera moves only on RESULT_OK.
  if (requestCode == 115) {
   BaseActivity.setWaitingForResult(false)
   if (resultCode == RESULT_OK) {
    moveCameraToCurrentLocation()
   }
  }
 }

 override fun onBackPressed() {
  // The interstitial is requested after the default back handling, which normally finishes the
  // activity.
  super.onBackPressed()
  ActivityHelper.showInterstitial(this)
 }

}
