// Stand-in for the Baidu voice SDK's recognition-dialog listener: gets the phrase heard in a Bundle.
package com.baidu.voicerecognition.android.ui;

import android.os.Bundle;

public interface DialogRecognitionListener {
    /** Key of the ArrayList<String> of candidate phrases in the results Bundle. */
    String RESULTS_RECOGNITION = "results_recognition";

    void onResults(Bundle results);
}
