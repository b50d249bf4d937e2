package helpers

import org.greenrobot.eventbus.EventBus

object AppEvents {
    val bus: EventBus = EventBus.getDefault()
}
