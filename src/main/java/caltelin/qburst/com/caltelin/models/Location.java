/*
 * Latitude and longitude read from keys lat and lng.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class Location {
	public double getLat() {
		return latitude;
	}

	public double getLng() {
		return longitude;
	}

	/**
	 * Primitive doubles default to 0.0 when a key is missing, which looks the same as a real zero
	 * coordinate.
	 */
	@SerializedName("lat")
	private double latitude;
	@SerializedName("lng")
	private double longitude;
}
