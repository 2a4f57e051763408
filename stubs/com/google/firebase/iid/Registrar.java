/*
 * Stand-in for the registrar of Firebase's instance-ID service (see FirebaseInstanceId here): it
 * only holds the adapter class that FutureUtils.create gives. The served firebase-iid keeps that
 * class package-private, so FutureUtils cannot be built against it.
 */
package com.google.firebase.iid;

public class Registrar {
   public static class FIIDInternalAdapter {
   }
}
