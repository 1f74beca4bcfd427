package com.zennenor.empoweredtls;

import org.junit.After;
import org.junit.Before;

import stubs.server.StandInServer;

/** Base of the tests that run signed in against the stand-in server (a fresh copy of stubs/data each). */
public abstract class StandInTest {
    protected StandInServer server;

    @Before
    public void startStandIn() throws Exception {
        server = StandIn.start();
        StandIn.signIn();
    }

    @After
    public void stopStandIn() {
        server.stop();
    }
}
