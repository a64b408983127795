/*
 * Rebuilds a ShopInfoEntity from a Parcel by reading its three strings in the order writeToParcel
 * writes them: id, shop id, then content.
 */
package com.hr.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class ShopInfoCreator implements Parcelable.Creator<ShopInfoEntity> {

	@Override
	public ShopInfoEntity createFromParcel(final Parcel source) {
		return new ShopInfoEntity(source.readString(), source.readString(), source.readString());
	}

	@Override
	public ShopInfoEntity[] newArray(final int size) {
		return new ShopInfoEntity[size];
	}
}
