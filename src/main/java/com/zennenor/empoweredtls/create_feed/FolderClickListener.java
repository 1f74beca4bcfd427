package com.zennenor.empoweredtls.create_feed;

public interface FolderClickListener {
    void onFolderClick(String folderName);
}
