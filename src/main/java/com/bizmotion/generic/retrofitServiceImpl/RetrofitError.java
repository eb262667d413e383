package com.bizmotion.generic.retrofitServiceImpl;

/** The data of a result whose call failed or whose answer was unusable. */
public class RetrofitError {}
