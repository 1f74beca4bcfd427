package com.zennenor.empoweredtls.adapter;

public interface OnLoadMoreListener {
    void onLoadMore();
}
