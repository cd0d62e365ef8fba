package caltelin.qburst.com.caltelin.models;

import y4.c_2;

public class Location {
	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	/**
	 * Keys are "lat" and "lng"; primitive doubles default to 0.0, which is itself a valid
	 * coordinate.
	 */
	@c_2("lat")
	private double latitude;
	@c_2("lng")
	private double longitude;
}
