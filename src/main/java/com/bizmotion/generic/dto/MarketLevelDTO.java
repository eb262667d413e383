/*
 * Serializable type with no fields, so it carries no data.
 */
package com.bizmotion.generic.dto;

import java.io.Serializable;

public class MarketLevelDTO implements Serializable {}
