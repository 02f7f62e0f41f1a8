/*
 * Callback that receives a single altitude reading as an integer.
 */
package com.privitra.altimeter.datalayers.retrofit;

public interface AltitudeInterface {
    void altitudeValue(int altitude);
}
