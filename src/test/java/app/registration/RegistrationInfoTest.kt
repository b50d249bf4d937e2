/*
 * Walks RegistrationInfo through its states by chaining calls, each one's return value used as the
 * next state. The chain runs from migration to registered, then token renewal, unregistering and
 * an error. Status flags and needsRegistration are checked at every step.
 */
package app.registration

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import registration.Registration.RegistrationStatus

/** RegistrationInfo's generated builder and each transition with the matching is.../needsRegistration answers. */
class RegistrationInfoTest {

    @Test
    fun builderStartsMigrating() {
        // needsRegistration is true only for the migrating and not-generated states that these
        // tests reach.
        val info = RegistrationInfo.builder().build()
        assertEquals(RegistrationStatus.ATTEMPT_MIGRATION, info.status)
        assertTrue(info.isMigrating && info.needsRegistration())
        assertEquals(0L, info.createTime)
        assertNull(info.token)

        val notGenerated = info.markNotGenerated()
        assertTrue(notGenerated.needsRegistration())
        assertFalse(notGenerated.isMigrating)
    }

    @Test
    fun transitions() {
        val registered = RegistrationInfo.builder().build().markRegistered("web", "user-1", 10, "token-1", 20)
        assertTrue(registered.isRegistered)
        assertFalse(registered.needsRegistration())
        assertEquals(listOf("web", "user-1", "token-1"), listOf(registered.channel, registered.userId, registered.token))
        assertEquals(listOf(10L, 20L), listOf(registered.createTime, registered.updateTime))

        // The two times go in the opposite order to the fields: 30 lands in updateTime and 40 in
        // createTime.
        val renewed = registered.withTokenAndTimes("token-2", 30, 40)
        assertEquals("token-2", renewed.token)
        assertEquals(listOf(40L, 30L), listOf(renewed.createTime, renewed.updateTime))
        assertTrue(renewed.isRegistered)

        // Clearing the token leaves the registered status in place.
        val cleared = renewed.clearToken()
        assertNull(cleared.token)
        assertTrue(cleared.isRegistered)

        val unregistered = cleared.markUnregistered("app")
        assertTrue(unregistered.isUnregistered)
        assertFalse(unregistered.isRegistered || unregistered.needsRegistration())
        assertEquals("app", unregistered.channel)

        // An error keeps the channel work done so far out of needsRegistration: like the
        // unregistered state, it answers false.
        val failed = unregistered.markRegisterError("timeout")
        assertTrue(failed.isRegisterError)
        assertFalse(failed.isUnregistered || failed.needsRegistration())
        assertEquals("timeout", failed.errorMessage)
    }
}
