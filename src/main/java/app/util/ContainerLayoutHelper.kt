/*
 * Turns failures into messages the user sees: showError and showErrorWithLayout sort a Throwable
 * with classifyError, then send network failures to a fixed text, HttpException to showHttpError
 * and, in the layout variant, ValidationException to the field's inline error. showHttpError reads
 * the response body through extractErrorPair and puts the server message either on the given
 * TextInputLayout or on a Snackbar whose action configureAction picks from the server's error key.
 * The other public methods build Snackbars directly for the screens, and nothing is kept between
 * calls.
 */
package app.util

import android.content.Context
import android.view.View
import android.widget.TextView
import android.widget.Toast
import bank.nest.atos.pl.nestbank.network.rest.RetrofitException
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.supersonic.evvaria.R
import com.supersonic.evvaria.exceptions.ValidationException
import java.io.IOException
import java.net.UnknownHostException
import retrofit2.HttpException

class ContainerLayoutHelper {

    /**
     * Only two kinds exist: an IOException counts as NETWORK and every other Throwable as HTTP,
     * even one that is not an HttpException.
     */
    enum class ErrorKind {
        NETWORK, //0
        HTTP //1
    }

    companion object SnackbarHelper {

        private val BAD_REQUEST = 400
        private val UNAUTHORIZED = 401
        private val CONFLICT = 409
        private val NOT_FOUND = 404

        private val AUTH_PIN_MISMATCH = "auth.pin.mismatch"

        val unauthorizedCode: Int
            get() = UNAUTHORIZED
        val badRequestCode: Int
            get() = BAD_REQUEST
        val conflictCode: Int
            get() = CONFLICT
        val notFoundCode: Int
            get() = NOT_FOUND

        /**
         * Example: UnknownHostException extends IOException, so it yields NETWORK; an
         * IllegalStateException yields HTTP and then falls to the default-error branch in
         * showError.
         */
        fun classifyError(error: Throwable): ErrorKind {
            return if (error is IOException) ErrorKind.NETWORK else ErrorKind.HTTP
        }

        /**
         * A null key adds no action. The "registarion.email.defined" key gets a clickable
         * check-email action; any other key gets the unknown-error label with a null listener, and
         * Snackbar shows no action button for a null listener.
         */
        private fun configureAction(snackbar: Snackbar, error: String?) {
            if (error != null) {
                when (error) {
                    "registarion.email.defined" -> {
                        snackbar.setAction(R.string.check_email) {
                            onTodoClick(snackbar, it)
                        }
                    }

                    else -> {
                        snackbar.setAction(R.string.unknwoned_error, null)
                    }
                }
            }
        }

        private fun onDismissClick(snackbar: Snackbar, view: View) {
            snackbar.dismiss()
        }

        private fun onTodoClick(snackbar: Snackbar, view: View) {
            Toast.makeText(snackbar.context, "TODO", Toast.LENGTH_LONG).show()
        }

        private fun showHttpError(rootView: View, exception: HttpException, layout: TextInputLayout?) {
            val code = exception.code()
            // Only 400 and 401 carry a server message that is shown; any other status, for example
            // 409 or 500, gets the generic unknown-error Snackbar.
            if (code == unauthorizedCode || code == badRequestCode) {
                val pair = extractErrorPair(exception)
                // With a layout, the message appears inline on the field and no Snackbar is shown,
                // so the error key is not used.
                if (layout != null)
                    layout.error = pair.first
                else
                    Snackbar.make(rootView, pair.first, Snackbar.LENGTH_LONG).apply {
                        configureAction(this, pair.second)
                    }.show()
            } else {
                Snackbar.make(rootView, rootView.context.getText(R.string.unknwoned_error), Snackbar.LENGTH_LONG).show()
            }
        }

        private fun extractErrorPair(exception: HttpException): Pair<String, String> {
            // A new Moshi instance is built on each call; KotlinJsonAdapterFactory is added last,
            // so the built-in adapters are tried before it reflects over ErrorBody.
            val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
            val errorConvertor = moshi.adapter(RetrofitException.ErrorBody::class.java)
            // ResponseBody.string() consumes the stream, so the body can be read only once per
            // response.
            val errorString = exception.response()?.errorBody()?.string()
            // A body that is not the server's error JSON leaves the HTTP message and "400", which
            // configureAction treats as a non-email key and gives the generic action.
            val errorResponse = errorString?.let { runCatching { errorConvertor.fromJson(it) }.getOrNull() }
            // Example: a 401 body that parses to message "Wrong PIN" gives that message with the
            // body's code; a missing body gives the HTTP status message with "400".
            return Pair(errorResponse?.message ?: exception.message(), errorResponse?.code ?: badRequestCode.toString())
        }

        /**
         * The exception message becomes the field's inline error; with a null layout nothing
         * appears.
         */
        fun showValidationError(rootView: View, error: ValidationException, layout: TextInputLayout?) {
            layout?.error = error.message
        }

        fun showUnknownError(rootView: View, context: Context) {
            showMessage(rootView, context.getString(R.string.error_unknwon))
        }

        fun showDefaultError(rootView: View, context: Context) {
            showMessage(rootView, context.getString(R.string.error_default))
        }

        /**
         * The default duration is LENGTH_INDEFINITE, so the bar stays until it is dismissed, for
         * example through the optional dismiss button.
         */
        fun showSnackbar(rootView: View, text: String, hasDismissButton: Boolean? = null, callback: Snackbar.Callback? = null) {
            showSnackbarWithDuration(rootView, text, hasDismissButton, callback, Snackbar.LENGTH_INDEFINITE)
        }

        fun showSnackbarWithDuration(rootView: View, text: String, hasDismissButton: Boolean?, callback: Snackbar.Callback?, duration: Int) {
            Snackbar.make(rootView, text, duration).apply {
                val view = this.view
                callback?.let {
                    addCallback(it)
                }
                // Allows up to five lines so longer messages are not cut off at the default two.
                val textView = view.findViewById<TextView>(R.id.snackbar_text)
                textView.setMaxLines(5)
                // hasDismissButton is nullable; only true adds the button, while null and false
                // both leave it out.
                if (hasDismissButton == true)
                    setAction(R.string.dismiss) {
                        onDismissClick(this@apply, it)
                    }
            }.show()
        }

        /**
         * Snackbar dismisses itself after the action is tapped, once listener has run.
         */
        fun showSnackbarWithAction(rootView: View, text: String, btnText: String, listener: View.OnClickListener, duration: Int) {
            Snackbar.make(rootView, text, duration).apply {
                val view = this.view
                val textView = view.findViewById<TextView>(R.id.snackbar_text)
                textView.setMaxLines(5)
                setAction(btnText, listener)
            }.show()
        }

        fun showSnackbarMessage(rootView: View, text: String) {
            Snackbar.make(rootView, text, Snackbar.LENGTH_LONG).show()
        }

        fun showMessage(rootView: View, text: String) {
            showSnackbarMessage(rootView, text)
        }

        /**
         * UnknownHostException gets the no-internet text and other IO failures get the
         * unknown-error text; a non-IO Throwable that is not an HttpException ends in the
         * default-error branch.
         */
        fun showError(error: Throwable, rootView: View, context: Context) {
            val errorType = classifyError(error)
            if (errorType == ErrorKind.NETWORK) {
                if (error is UnknownHostException)
                    showMessage(rootView, context.getString(R.string.error_no_internet))
                else
                    showMessage(rootView, context.getString(R.string.unknwoned_error))
            } else if (errorType == ErrorKind.HTTP && error is HttpException) {
                showHttpError(rootView, error, null)
            } else {
                Snackbar.make(rootView, context.getText(R.string.default_error), Snackbar.LENGTH_LONG).show()
            }
        }

        /**
         * Unlike showError, every network failure gets the same unknown-error text here, and the
         * inline layout is used where possible.
         */
        fun showErrorWithLayout(error: Throwable, rootView: View, layout: TextInputLayout?, context: Context) {
            val errorType = classifyError(error)
            if (errorType == ErrorKind.NETWORK) {
                Snackbar.make(rootView, context.getText(R.string.unknwoned_error), Snackbar.LENGTH_LONG).show()
            } else if (errorType == ErrorKind.HTTP && error is HttpException) {
                showHttpError(rootView, error, layout)
            } else if (errorType == ErrorKind.HTTP && error is ValidationException) {
                showValidationError(rootView, error, layout)
            } else {
                Snackbar.make(rootView, context.getText(R.string.default_error), Snackbar.LENGTH_LONG).show()
            }
        }
    }
}
