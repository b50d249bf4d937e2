/*
 * Immutable registration record generated by AutoValue, holding a status, channel, user id, token,
 * error message and two timestamps. Each state change copies the current value through
 * toBuilder(), changes only the fields it names and builds a new instance, so the original is
 * never modified. Fields that a transition does not name carry over unchanged. The boolean checks
 * read only the status field.
 */
package app.registration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import registration.Registration.RegistrationStatus;

@AutoValue
public abstract class RegistrationInfo {
  // Builds a default instance once when the class is loaded.
  static {
    builder().build();
  }

  @NonNull
  public static RegistrationInfo.Builder builder() {
    // New records start as ATTEMPT_MIGRATION with both timestamps at 0. The remaining fields are
    // nullable, so build() succeeds without setting them.
    return new AutoValue_RegistrationInfo.Builder().setCreateTime(0)
        .setStatus(RegistrationStatus.ATTEMPT_MIGRATION).setUpdateTime(0);
  }

  public boolean needsRegistration() {
    // True for both NOT_GENERATED and ATTEMPT_MIGRATION, so a freshly built record reports true
    // here and from isMigrating().
    return this.getStatus() == RegistrationStatus.NOT_GENERATED || this.getStatus()
        == RegistrationStatus.ATTEMPT_MIGRATION;
  }

  public boolean isMigrating() {
    return this.getStatus() == RegistrationStatus.ATTEMPT_MIGRATION;
  }

  @NonNull
  public RegistrationInfo markRegisterError(@NonNull String errorMessage) {
    // Only the error message and status change; channel, token, user id and timestamps carry over
    // from this record.
    return this.toBuilder().setErrorMessage(errorMessage).setStatus(RegistrationStatus.REGISTER_ERROR).build();
  }

  @NonNull
  public RegistrationInfo clearToken() {
    return this.toBuilder().setToken(null).build();
  }

  public boolean isRegistered() {
    return this.getStatus() == RegistrationStatus.REGISTERED;
  }

  @NonNull
  public RegistrationInfo markUnregistered(@NonNull String channel) {
    // Token and user id stay as they were, so an unregistered record can still carry a token until
    // clearToken is called.
    return this.toBuilder().setChannel(channel).setStatus(RegistrationStatus.UNREGISTERED).build();
  }

  @NonNull
  public RegistrationInfo markRegistered(@NonNull String channel, @NonNull String userId, long createTime,
      @Nullable String token, long updateTime) {
    // Sets every registration field at once but keeps any earlier error message.
    return this.toBuilder().setChannel(channel).setStatus(RegistrationStatus.REGISTERED).setToken(
        token).setUserId(userId).setUpdateTime(updateTime).setCreateTime(createTime).build();
  }

  @NonNull
  public RegistrationInfo markNotGenerated() {
    return this.toBuilder().setStatus(RegistrationStatus.NOT_GENERATED).build();
  }

  @NonNull
  public RegistrationInfo withTokenAndTimes(@NonNull String token, long updateTime, long createTime) {
    // Leaves the status unchanged. The argument order differs from markRegistered: here updateTime
    // comes before createTime.
    return this.toBuilder().setToken(token).setUpdateTime(updateTime).setCreateTime(createTime).build();
  }

  public boolean isRegisterError() {
    return this.getStatus() == RegistrationStatus.REGISTER_ERROR;
  }

  @NonNull
  public abstract Builder toBuilder();

  public boolean isUnregistered() {
    return this.getStatus() == RegistrationStatus.UNREGISTERED;
  }

  @Nullable
  public abstract String getChannel();

  @Nullable
  public abstract String getUserId();

  @NonNull
  public abstract RegistrationStatus getStatus();

  @Nullable
  public abstract String getToken();

  public abstract long getUpdateTime();

  public abstract long getCreateTime();

  @Nullable
  public abstract String getErrorMessage();

  @AutoValue.Builder
  public static abstract class Builder {

    @NonNull
    public abstract RegistrationInfo build();

    @NonNull
    public abstract Builder setStatus(@NonNull RegistrationStatus status);

    @NonNull
    public abstract Builder setToken(@Nullable String token);

    @NonNull
    public abstract Builder setUserId(@Nullable String userId);

    @NonNull
    public abstract Builder setCreateTime(long createTime);

    @NonNull
    public abstract Builder setUpdateTime(long updateTime);

    @NonNull
    public abstract Builder setErrorMessage(@Nullable String errorMessage);

    @NonNull
    public abstract Builder setChannel(@NonNull String channel);
  }
}
