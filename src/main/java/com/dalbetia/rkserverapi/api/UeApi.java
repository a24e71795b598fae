// PLACEHOLDER until issue 6 writes UeApi
package com.dalbetia.rkserverapi.api;

public interface UeApi {
}
