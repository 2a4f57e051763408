/*
 * Stand-in for Firebase's instance-ID service, whose tokens come from Google's servers, which no
 * machine here reaches. It issues a token computed from the (authorized entity, scope) asked for
 * and this instance's own id, and refuses an empty entity. Only the members the project calls.
 */
package com.google.firebase.iid;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FirebaseInstanceId {
   private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
   private final String id = UUID.randomUUID().toString();

   /**
    * This stub needs no FirebaseApp, whereas the real getInstance throws IllegalStateException
    * when the default app is uninitialized.
    */
   public static FirebaseInstanceId getInstance() {
      return INSTANCE;
   }

   public String getToken(String authorizedEntity, String scope) throws IOException {
      if (authorizedEntity == null || authorizedEntity.isEmpty()) {
         throw new IOException("INVALID_PARAMETERS");
      }

      String input = id + '\n' + authorizedEntity + '\n' + scope;
      return id + ':' + UUID.nameUUIDFromBytes(input.getBytes(StandardCharsets.UTF_8));
   }
}
