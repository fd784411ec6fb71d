// Stand-in for play-services-fitness com.google.android.gms.fitness.HistoryClient. No Google Fit
// history is stored here, so a read for a signed-in account completes with nothing in it (no
// buckets, empty data sets of the requested types); without an account it fails with
// SIGN_IN_REQUIRED.
package com.google.android.gms.fitness;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class HistoryClient {

    private final GoogleSignInAccount mAccount;

    HistoryClient(GoogleSignInAccount account) {
        mAccount = account;
    }

    public Task<DataReadResponse> readData(DataReadRequest request) {
        if (mAccount == null) return Tasks.forException(signInRequired());
        return Tasks.forResult(new DataReadResponse(request));
    }

    public Task<DataSet> readDailyTotal(DataType dataType) {
        if (mAccount == null) return Tasks.forException(signInRequired());
        return Tasks.forResult(new DataSet(dataType));
    }

    private static ApiException signInRequired() {
        return new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED));
    }
}
