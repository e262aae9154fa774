/*
 * Adapts SessionModule.sessionManager to Dagger's Factory interface. get and the static proxy call
 * the module every time, with no caching, and reject a null result with a NullPointerException
 * that carries a fixed message.
 */
package com.ralrelix.kabegozluk.di;

import com.ralrelix.kabegozluk.util.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionModule_SessionManagerFactory implements Factory<SessionManager> {
  private final SessionModule module;

  public SessionModule_SessionManagerFactory(SessionModule module) {
    this.module = module;
  }

  @Override
  public SessionManager get() {
    return proxySessionManager(module);
  }

  /**
   * DaggerAppComponent calls this and wraps the result in DoubleCheck, which memoizes the object.
   */
  public static SessionModule_SessionManagerFactory create(SessionModule module) {
    return new SessionModule_SessionManagerFactory(module);
  }

  public static SessionManager proxySessionManager(SessionModule instance) {
    return Preconditions.checkNotNull(
        instance.sessionManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
