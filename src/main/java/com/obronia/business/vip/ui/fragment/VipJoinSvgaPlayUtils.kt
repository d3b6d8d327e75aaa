/*
 * Keeps a FIFO of animation URLs and a playing flag: playVipJoinRoomSvgaUrl enqueues and starts
 * playNext only when idle, and each finished, failed or unparseable item calls playNext again, so
 * items play one at a time until the queue is empty. All items share one image view, replaced by
 * the latest caller's view. destroy sets a flag that the asynchronous decode callbacks check, so a
 * download finishing afterwards shows nothing; a later play call clears the flag and starts again.
 */
package com.obronia.business.vip.ui.fragment

import android.view.View
import com.obronia.im.data.model.im.chat.VipJoinRoom
import com.obronia.repository.data.livedata.RoomSettingLiveData
import com.obronia.repository.data.livedata.VipGradeLiveData
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.net.URL
import java.util.LinkedList

/**
 * Plays the VIP join animation (the grade's joinRoomSvg) once per join, one after another: joins
 * that come while one is playing wait in a queue. Joins are skipped while the room setting turns
 * the join effect off, and when the grade has no animation.
 */
class VipJoinSvgaPlayUtils {

    private val queue = LinkedList<String>()
    private var imageView: SVGAImageView? = null
    private var playing = false
    private var destroyed = false

    fun playVipJoinRoomSvgaUrl(imageView: SVGAImageView, vipJoinRoom: VipJoinRoom) {
        val setting = RoomSettingLiveData.INSTANCE.getRoomSetting()
        // A null setting lets the join play; only a setting that explicitly turns the effect off
        // skips it.
        if (setting != null && !setting.isShowVipJoinEffect) {
            return
        }
        val url = VipGradeLiveData.INSTANCE.getVipGradeById(vipJoinRoom.vipId)?.ico?.joinRoomSvg
        if (url.isNullOrEmpty()) {
            return
        }
        // Resetting the flag lets the same instance play again after destroy.
        destroyed = false
        this.imageView = imageView
        queue.add(url)
        if (!playing) {
            playNext()
        }
    }

    private fun playNext() {
        val view = imageView
        val url = queue.poll()
        // Reached with an empty queue after the last animation: playing drops to false so the next
        // join starts a fresh chain, and the view is hidden.
        if (view == null || url == null || destroyed) {
            playing = false
            view?.visibility = View.GONE
            return
        }
        playing = true
        val link = try {
            URL(url)
        } catch (e: Exception) {
            e.printStackTrace()
            // A malformed URL skips straight to the next queued item; each call polls one item, so
            // the recursion ends when the queue is empty.
            playNext()
            return
        }
        SVGAParser(view.context).decodeFromURL(link, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                // After destroy the decoded result is discarded and the chain stops here.
                if (destroyed) return
                view.visibility = View.VISIBLE
                // A single loop makes onFinished fire after one pass, which is what moves the
                // queue forward.
                view.loops = 1
                view.clearsAfterStop = true
                view.setCallback(object : SVGACallback {
                    override fun onPause() {}

                    override fun onFinished() {
                        playNext()
                    }

                    override fun onRepeat() {}

                    override fun onStep(frame: Int, percentage: Double) {}
                })
                view.setVideoItem(videoItem)
                view.startAnimation()
            }

            override fun onError() {
                // A failed download continues with the next URL, so one bad file does not stall
                // the queue.
                if (!destroyed) playNext()
            }
        })
    }

    /** Stops the animation on screen and drops the waiting joins. */
    fun destroy() {
        destroyed = true
        queue.clear()
        playing = false
        imageView?.let {
            // The callback is removed before stopping, so this view can no longer drive the queue
            // after destroy.
            it.setCallback(null)
            it.stopAnimation(true)
            it.visibility = View.GONE
        }
    }
}
