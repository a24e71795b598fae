/*
 * Names the two read paths as constants, with no behaviour attached.
 */
package com.dalbetia.rkserverapi.common;

/**
 * Where a call reads its data: SERVER fetches it and replaces the local copy, CACHE reads the
 * local copy.
 */
public enum DataSource {
    SERVER,
    CACHE
}
