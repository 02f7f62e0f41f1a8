/*
 * Supplies the map screen's layout inflation as a function object turning a LayoutInflater into
 * ActivityMapBinding.
 */
package com.privitra.altimeter.activities

import android.view.LayoutInflater

import app.binding.ActivityMapBinding

internal object MapActivityInflater : (LayoutInflater) -> ActivityMapBinding {
 override fun invoke(inflater: LayoutInflater): ActivityMapBinding {
  return ActivityMapBinding.inflate(inflater)
 }

}
