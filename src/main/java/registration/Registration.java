package registration;

/** Registration states that app.registration.RegistrationInfo moves through. */
public final class Registration {
  private Registration() {}

  public enum RegistrationStatus {
    NOT_GENERATED,
    ATTEMPT_MIGRATION,
    REGISTER_ERROR,
    REGISTERED,
    UNREGISTERED
  }
}
