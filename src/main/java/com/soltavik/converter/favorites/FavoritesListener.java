/*
 * Callback interface that receives the favorite a user has chosen.
 */
package com.soltavik.converter.favorites;

public interface FavoritesListener {
    void onFavoriteSelected(Favorite favorite);
}
