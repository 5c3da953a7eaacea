// Stand-in for the in-house player SDK (novacorps video progress): the Room database of resume points.
package com.evtetec.datg.novacorps.player.videoprogress.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import java.util.Date

abstract class VideoProgressDatabase : RoomDatabase() {
    abstract fun videoProgressDao(): VideoProgressDao

    companion object {
        @Volatile private var instance: VideoProgressDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): VideoProgressDatabase = instance ?: synchronized(this) {
            // With no Room @Database annotation on this class, Room generates no implementation
            // for it, so build() throws instead of opening the database.
            instance ?: Room.databaseBuilder(context.applicationContext, VideoProgressDatabase::class.java, "video_progress.db")
                .fallbackToDestructiveMigration().build().also { instance = it }
        }
    }
}

class DatabaseTypeConverters {
    fun dateToTimestamp(date: Date?): Long? = date?.time
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }
}
