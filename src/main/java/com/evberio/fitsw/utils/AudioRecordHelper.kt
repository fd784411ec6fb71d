/*
 * Records microphone audio as AAC in an MPEG-4 file in the app cache. startRecording creates and
 * starts the recorder, and stopRecording releases it and returns the file. purgeRecording deletes
 * the most recent file.
 */
package com.evberio.fitsw.utils

import android.media.MediaRecorder
import android.util.Log
import com.evberio.fitsw.application.FitswApplication
import java.io.File
import java.io.IOException
import java.util.UUID

class AudioRecordHelper {
    private var recordedFile: File? = null
    private var recorder: MediaRecorder? = null
    private val TAG = "AudioRecordHelper"

    fun startRecording(){
        val uuid = UUID.randomUUID().toString()

        // A random name per call keeps each recording in its own file.
        recordedFile = File(FitswApplication.getContext().cacheDir.path + "/" + uuid + ".mp4")

        recorder = MediaRecorder()
        recorder!!.apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setOutputFile(recordedFile!!.absolutePath)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)

            // If preparing fails, the recorder is released and nulled and start is skipped, but
            // recordedFile still names the unwritten path.
            try {
                prepare()
            } catch (e: IOException) {
                Log.e(TAG, "prepare() failed")
                release()
                recorder = null
                return
            }

            start()
        }
    }

    /**
     * Returns File("") when no recording file exists, e.g. when startRecording never ran.
     */
    fun stopRecording(): File{
        recorder?.apply{
            release()
        }
        recorder = null

        if(recordedFile != null && recordedFile!!.exists()) return recordedFile!!
        else return File("")
    }

    /**
     * Only the last file is tracked, so earlier recordings stay in the cache.
     */
    fun purgeRecording() {
        if (recordedFile != null && recordedFile!!.exists()) {
            recordedFile!!.delete()
        }
    }
}
