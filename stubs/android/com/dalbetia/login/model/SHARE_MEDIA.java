// PLACEHOLDER until issue 7
package com.dalbetia.login.model;

public enum SHARE_MEDIA {
    WE_CHART
}
