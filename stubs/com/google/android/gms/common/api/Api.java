// Stand-in for the Play services API token, which cannot run here; it only names the service handed to GoogleApiClient.
package com.google.android.gms.common.api;

public final class Api {
    private final String name;

    public Api(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
