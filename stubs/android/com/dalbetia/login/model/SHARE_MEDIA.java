/*
 * Stand-in for the maker's sign-in SDK (see LoginSDK and README.md): the open platforms it signs in
 * with.
 */
package com.dalbetia.login.model;

public enum SHARE_MEDIA {
    WE_CHART,
    ALI_PAY
}
