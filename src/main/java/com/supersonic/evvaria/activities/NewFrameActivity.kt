/*
 * Builds a new Frame for one hive from four seek bars and returns it to the screen that launched
 * this activity. onCreate reads the hive, the optional inspection id and the existing frames list
 * from the launching intent, creates a Frame with every amount at zero, and wires the bars so each
 * one writes its percentage straight into that shared frame. The done menu item passes the frame
 * to the injected presenter, which was attached in onCreate and answers through showFrame;
 * showFrame appends the frame to the list and finishes with RESULT_OK.
 */
package com.supersonic.evvaria.activities

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.SeekBar
import com.supersonic.evvaria.R
import com.supersonic.evvaria.mvp.model.Frame
import com.supersonic.evvaria.mvp.model.Hive
import app.databinding.VolumeControlsBinding
import app.enums.FrameStatus
import app.presenter.FrameCreatePresenter
import app.presenter.FrameViewContract
import app.util.FrameUtils
import app.util.PercentFormatter
import app.util.UserSession
import java.util.Date
import javax.inject.Inject

class NewFrameActivity : NewFrameActivityBase(), FrameViewContract {
    private lateinit var binding: VolumeControlsBinding
    /**
     * Comes from the launching intent; showFrame appends the saved frame and sends the whole list
     * back as the result.
     */
    lateinit var frames: ArrayList<Frame>
    /**
     * The one mutable frame that all seek bar listeners edit in place and that the done action
     * submits.
     */
    lateinit var frame: Frame

    @Inject
    @JvmField
    var presenter: FrameCreatePresenter? = null

    /**
     * Used only for newId when the frame is built; the !! there throws if injection has not set
     * it.
     */
    @Inject
    @JvmField
    var sessionProvider: UserSession? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = VolumeControlsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.includedItem.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setTitle(R.string.new_frame)
        // Attached before the done item can call createFrame, so the presenter's showFrame
        // callback reaches this activity.
        presenter?.attachView(this)
        // The "hive" and "frames" extras are required and !! throws if either is missing;
        // inspection_id may be absent and is stored as null.
        val hive = intent.getParcelableExtra<Hive>("hive")!!
        val inspectionId = intent.getStringExtra("inspection_id")
        frames = intent.getParcelableArrayListExtra("frames")!!

        // The six leading zeros start the amounts at 0, matching the 0% labels that setupSeekBars
        // writes; both dates are the creation time.
        frame = Frame(
            0,
            0,
            0,
            0,
            0,
            0,
            hive.localId,
            Date(),
            Date(),
            inspectionId,
            FrameStatus.ACTIVE,
            sessionProvider!!.newId()
        )

        setupSeekBars()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.item_new, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }

            R.id.item_done -> {
                // The activity stays open here; it only finishes once the presenter calls
                // showFrame.
                presenter?.createFrame(frame)
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Returns both the new frame's localId and the full list with it appended, so the caller can
     * replace its own list.
     */
    override fun showFrame(frame: Frame) {
        frames.add(frame)
        val returnIntent = Intent()
        returnIntent.putExtra("frame_id", frame.localId)
        returnIntent.putParcelableArrayListExtra("frames", frames)
        setResult(RESULT_OK, returnIntent)
        finish()
    }

    /**
     * Every bar maps one progress step to 10 percentage points. Brood, perga and honey are checked
     * against free space before being stored, while capped honey is not.
     */
    private fun setupSeekBars() {
        binding.labelOne.setText(PercentFormatter.format(0))
        binding.labelFour.setText(PercentFormatter.format(0))
        binding.labelThree.setText(PercentFormatter.format(0))
        binding.firstSeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // setProgress below re-fires this listener with fromUser false; the guard stops
                // that call from running the check again.
                if (fromUser) {
                    // For example, progress 4 becomes 40.
                    val newBroodValue = progress * 10
                    // The new value is passed in the brood slot with zeros for the other two,
                    // together with the frame and the value itself.
                    val isFree =
                        FrameUtils.isFreeSpace(
                            newBroodValue,
                            0,
                            0,
                            frame,
                            newBroodValue
                        )

                    if (isFree) {
                        frame.brood = newBroodValue
                        binding.labelOne.setText(
                            PercentFormatter.format(newBroodValue)
                        )
                    } else {
                        // When the request does not fit, calculateMaxValue's result is added to
                        // the current brood. For example, brood 30 and maxValue 20 show 50%, move
                        // the bar to 5 and store 50.
                        val maxValue =
                            (FrameUtils.calculateMaxValue(frame, newBroodValue))
                        binding.labelOne.setText(
                            PercentFormatter.format(frame.brood + maxValue)
                        )
                        // Pulls the thumb back to the allowed amount; the label and progress are
                        // set from the old frame.brood before the next line updates it.
                        seekBar?.setProgress((frame.brood + maxValue) / 10)
                        frame.brood += maxValue
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        binding.fourthSeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                if (fromUser) {
                    // Same pattern as brood, with the value passed in the perga slot.
                    val newPergaValue = progress * 10
                    val isFree =
                        FrameUtils.isFreeSpace(
                            0,
                            newPergaValue,
                            0,
                            frame,
                            newPergaValue
                        )
                    if (isFree) {
                        frame.perga = newPergaValue
                        binding.labelFour.setText(
                            PercentFormatter.format(newPergaValue)
                        )
                    } else {
                        val maxValue =
                            (FrameUtils.calculateMaxValue(frame, newPergaValue))
                        binding.labelFour.setText(
                            PercentFormatter.format(frame.perga + maxValue)
                        )
                        seekBar?.setProgress((frame.perga + maxValue) / 10)
                        frame.perga += maxValue
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

        binding.secondSeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                if (fromUser) {
                    // Same pattern as brood, with the value passed in the honey slot.
                    val newHoneyValue = progress * 10
                    val isFree =
                        FrameUtils.isFreeSpace(
                            0,
                            0,
                            newHoneyValue,
                            frame,
                            newHoneyValue
                        )
                    if (isFree) {
                        frame.honey = newHoneyValue
                        binding.labelThree.setText(PercentFormatter.format(newHoneyValue))
                    } else {
                        val maxValue =
                            (FrameUtils.calculateMaxValue(frame, newHoneyValue))

                        binding.labelThree.setText(
                            PercentFormatter.format(frame.honey + maxValue)
                        )
                        seekBar?.setProgress((frame.honey + maxValue) / 10)
                        frame.honey += maxValue
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
        binding.thirdSeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {

                // Capped honey is stored directly on every change, with no fromUser guard and no
                // free-space check.
                val cappedHoneyValue = progress * 10
                frame.cappedHoney = cappedHoneyValue
                binding.labelTwo.setText(PercentFormatter.format(cappedHoneyValue))
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }
}
