// Stands in for the Baidu map SDK's com.baidu.mapapi.map.MyLocationData and its Builder.
package com.baidu.mapapi.map;

/**
 * Builder fields stay zero until set; build copies them into final fields.
 */
public class MyLocationData {
	final double latitude;
	final double longitude;
	final float accuracy;
	final float direction;

	MyLocationData(Builder builder) {
		latitude = builder.latitude;
		longitude = builder.longitude;
		accuracy = builder.accuracy;
		direction = builder.direction;
	}

	public static class Builder {
		private double latitude;
		private double longitude;
		private float accuracy;
		private float direction;

		public Builder accuracy(float accuracy) {
			this.accuracy = accuracy;
			return this;
		}

		public Builder direction(float direction) {
			this.direction = direction;
			return this;
		}

		public Builder latitude(double latitude) {
			this.latitude = latitude;
			return this;
		}

		public Builder longitude(double longitude) {
			this.longitude = longitude;
			return this;
		}

		public MyLocationData build() {
			return new MyLocationData(this);
		}
	}
}
