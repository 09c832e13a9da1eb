package mu.note.notification

import com.jakewharton.rxrelay2.PublishRelay

abstract class GlobalRelay {

    companion object {
        @JvmField val relay1 = PublishRelay.create<Any>()
        @JvmField val relay2 = PublishRelay.create<Any>()
        @JvmField val relay3 = PublishRelay.create<Any>()
        @JvmField val relay4 = PublishRelay.create<Any>()
        @JvmField val relay5 = PublishRelay.create<Any>()
        @JvmField val relay6 = PublishRelay.create<Any>()
        @JvmField val relay7 = PublishRelay.create<Any>()
        @JvmField val relay8 = PublishRelay.create<Any>()
        @JvmField val relay9 = PublishRelay.create<Any>()
        @JvmField val relay10 = PublishRelay.create<Any>()
        @JvmField val relay11 = PublishRelay.create<Any>()
        @JvmField val relay12 = PublishRelay.create<Any>()
        @JvmField val relay13 = PublishRelay.create<Any>()
        @JvmField val relay14 = PublishRelay.create<Any>()
        @JvmField val relay15 = PublishRelay.create<Any>()
        @JvmField val relay16 = PublishRelay.create<Any>()
        @JvmField val relay17 = PublishRelay.create<Any>()
        @JvmField val relay18 = PublishRelay.create<Any>()
        @JvmField val relay19 = PublishRelay.create<Any>()
        @JvmField val relay20 = PublishRelay.create<Any>()
        @JvmField val relay21 = PublishRelay.create<Any>()
        @JvmField val relay22 = PublishRelay.create<Any>()
        @JvmField val relay23 = PublishRelay.create<Any>()
        @JvmField val relay24 = PublishRelay.create<Any>()
        @JvmField val relay25 = PublishRelay.create<Any>()
        @JvmField val relay26 = PublishRelay.create<Any>()
        @JvmField val relay27 = PublishRelay.create<Any>()
        @JvmField val relay28 = PublishRelay.create<Any>()
        @JvmField val relay29 = PublishRelay.create<Any>()
        @JvmField val relay30 = PublishRelay.create<Any>()
        @JvmField val relay31 = PublishRelay.create<Any>()
        @JvmField val relay32 = PublishRelay.create<Any>()
        @JvmField val relay33 = PublishRelay.create<Any>()
        @JvmField val relay34 = PublishRelay.create<Any>()
        @JvmField val relay35 = PublishRelay.create<Any>()
        @JvmField val relay36 = PublishRelay.create<Any>()
        @JvmField val relay37 = PublishRelay.create<Any>()
        @JvmField val relay38 = PublishRelay.create<Any>()
        @JvmField val relay39 = PublishRelay.create<Any>()
        @JvmField val relay40 = PublishRelay.create<Any>()
        @JvmField val relay41 = PublishRelay.create<Any>()
        @JvmField val relay42 = PublishRelay.create<Any>()
        @JvmField val relay43 = PublishRelay.create<Any>()
        @JvmField val relay44 = PublishRelay.create<Any>()
        @JvmField val relay45 = PublishRelay.create<Any>()
        @JvmField val relay46 = PublishRelay.create<Any>()
        @JvmField val relay47 = PublishRelay.create<Any>()
        @JvmField val relay48 = PublishRelay.create<Any>()
        @JvmField val relay49 = PublishRelay.create<Any>()
        @JvmField val relay50 = PublishRelay.create<Any>()
        @JvmField val relay51 = PublishRelay.create<Any>()
        @JvmField val relay52 = PublishRelay.create<Any>()
        @JvmField val relay53 = PublishRelay.create<Any>()
        @JvmField val relay54 = PublishRelay.create<Any>()
        @JvmField val relay55 = PublishRelay.create<Any>()
    }

    class Empty
    enum class NotifyFrom {
        APP, WEB
    }
}
