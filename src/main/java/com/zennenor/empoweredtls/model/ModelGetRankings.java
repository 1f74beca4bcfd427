package com.zennenor.empoweredtls.model;

import java.io.Serializable;
import java.util.List;

public class ModelGetRankings implements Serializable {
    private List<ModelLeaderBoard> myRanking;
    private List<ModelLeaderBoard> topRanking;

    public List<ModelLeaderBoard> getMyRanking() {
        return this.myRanking;
    }

    public List<ModelLeaderBoard> getTopRanking() {
        return this.topRanking;
    }
}
