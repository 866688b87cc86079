package com.mintegral.msdk.mtgbid.out;

import com.mintegral.msdk.mtgbid.common.BidResponsedEx;

/** Hears how one bid request (BidRequest) ended. */
public interface BidListennning {
    void onSuccessed(BidResponsedEx bidResponsed);

    void onFailed(String message);
}
