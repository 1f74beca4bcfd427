package com.zennenor.empoweredtls.rootinspector;

/** Root inspector (Java side); WelcomeActivity only creates it, no check of it is called. */
public class InspectUsingJava {
}
