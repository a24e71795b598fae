package com.dalbetia.rkserverapi.content;

import io.realm.annotations.RealmModule;

/**
 * The library's Realm module: Realm hands its classes to io.realm.ServerApiModuleMediator.
 */
@RealmModule
public class ServerApiModule {
}
