/*
 * Keeps one CatalogServer and one StorePageServer in static fields for the whole JVM and writes
 * their URLs into AdsHelper on every call. A test that changes AdsHelper.jsonDataUrl can therefore
 * restore it by calling again.
 */
package com.calrobex.hdcamera.polaphoto;

import stubs.CatalogServer;
import stubs.StorePageServer;

import unnamed.AdsHelper;

/** The stand-in catalog and store page, started once for the whole run, on loopback only. */
public final class LoopbackServers {
    static CatalogServer catalog;
    static StorePageServer storePage;

    /** Starts the servers on first use and points AdsHelper's URL settings at them. */
    public static synchronized void pointAppAtThem() throws Exception {
        // The synchronized null check makes sure the servers start once.
        if (catalog == null) {
            catalog = CatalogServer.start();
            storePage = StorePageServer.start();
        }
        AdsHelper.jsonDataUrl = catalog.baseUrl();
        AdsHelper.storePageUrl = storePage.detailsUrl();
    }
}
