package com.zennenor.empoweredtls.create_feed;

public interface MediaClickListener {
    void onItemClick(FileMediaDetails fileMediaDetails);
}
