package com.dalbetia.rkserverapi.model;

public class RideMilesStatistic {
}
