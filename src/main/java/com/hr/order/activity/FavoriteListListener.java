/*
 * Pull-to-refresh and load-more callbacks for the favourites list; each adjusts the page and
 * requests again.
 */
package com.hr.order.activity;

import com.hr.widgets.XListView;

class FavoriteListListener implements XListView.OnXListViewListener {
	final MyFavoriteActivity activity;
	
	FavoriteListListener(MyFavoriteActivity activity) {
		this.activity = activity;
	}
	

	@Override
	public void onRefresh() {
		// Clearing the adapter makes the handler build a new one, so the first page replaces the
		// list instead of being appended.
		activity.favoriteAdapter = null;
		activity.page = 1;
		activity.requestFavorites();
		
	}


	@Override
	public void onLoadMore() {
		// The page number goes up before the request is sent.
		activity.page = 1 + activity.page;
		activity.requestFavorites();
		
	}
}
