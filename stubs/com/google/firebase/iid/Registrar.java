/*
 * Stand-in for the registrar of Firebase's instance-ID service (see FirebaseInstanceId here): it
 * only holds the component class that FutureUtils.create gives.
 */
package com.google.firebase.iid;

public class Registrar {
   public static class a_2 {
   }
}
