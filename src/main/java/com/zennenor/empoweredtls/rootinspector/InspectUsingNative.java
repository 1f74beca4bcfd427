package com.zennenor.empoweredtls.rootinspector;

/** Root inspector (native side); WelcomeActivity only creates it, no check of it is called. */
public class InspectUsingNative {
}
