package utils;

import androidx.lifecycle.MutableLiveData;

/** MutableLiveData whose value is set at once on the main thread, so getValue reads it back. */
public class CustomLiveData<T> extends MutableLiveData<T> {}
