/*
 * Downloads one voicemail message as a WAV file into the voicemail folder, or returns the path at
 * once if that file already exists. The message id is joined into the file path, and the canonical
 * result must stay inside the voicemail folder, otherwise the call returns INTERNAL. Missing
 * folders are created, the cookie is refreshed, and the bytes are fetched through a Volley
 * RequestFuture on the shared queue, then written to disk. The returned ApiResult always carries
 * the target path, with success and error type taken from the request.
 */
package app.billing

import app.billing.PrirevexRepository.Companion.TAG
import android.content.Context
import com.fentario.ilias.BuildConfig
import android.telephony.mbms.DownloadProgressListener
import android.util.Log
import app.network.CacheableRequest
import app.util.ActionBar
import app.tasks.HomeSupport
import model.BinaryFile
import com.android.volley.toolbox.RequestFuture
import prirevex.api.HttpResponse
import prirevex.api.PrirevexApi
import java.io.File
import java.util.concurrent.TimeUnit

suspend fun PrirevexRepository.downloadVoiceMailMessage(
    context: Context,
    lineNumber: String?,
    messageId: String,
    listener: DownloadProgressListener?
): ApiResult {
    val credential = refreshCredential(context, lineNumber)
    if (!credential) {
        Log.d(TAG, "downloadVoiceMailMessage: refreshed credential is null")
        return ApiResult(false, errorType = ErrorType.INTERNAL)
    }
    var downloadPath =
        ActionBar.getVoicemailPath(context) + "/" + messageId + ".wav"
    val voiceMailFile = File(downloadPath)
    // For example, messageId "../x" gives "<voicemail>/../x.wav", whose canonical path lies
    // outside the folder, so the call is rejected before any file or network access.
    if (!isInsideFolder(ActionBar.getVoicemailPath(context), voiceMailFile)) {
        Log.e(TAG, "downloadVoiceMailMessage: invalid voicemail message id")
        return ApiResult(false, errorType = ErrorType.INTERNAL)
    }
    // An existing file short-circuits the call, with no cookie refresh and no download.
    if (voiceMailFile.isFile) {
        if (BuildConfig.DEBUG) {
            Log.d(
                TAG,
                "downloadVoiceMailMessage: voicemail message #$messageId exists in path $downloadPath"
            )
        }
        return ApiResult(true, downloadPath)
    }

    val userFilesPath = ActionBar.getUserFilesPath(
        context,
        HomeSupport.getSettingsStore(context).getUserId()
    )
    // A failed mkdirs is only logged; the download still goes ahead.
    var createUserFilesFolderOk = true
    val userFilesFolder = File(userFilesPath)
    if (!userFilesFolder.exists()) {
        createUserFilesFolderOk = userFilesFolder.mkdirs()
    }
    var createVoicemailFolderOk = true
    // The voicemail folder is only created when the user-files folder exists or was just created.
    if (createUserFilesFolderOk) {
        val voiceMailFolder = File(ActionBar.getVoicemailPath(context))
        if (!voiceMailFolder.exists()) {
            createVoicemailFolderOk = voiceMailFolder.mkdirs()
        }
    }
    if (BuildConfig.DEBUG) {
        Log.d(
            TAG,
            "downloadVoiceMailMessage: creating folder ok=${createUserFilesFolderOk && createVoicemailFolderOk}"
        )
    }

    refreshCookieIfNeeded(context, this.credential)
    val toDirectory = ActionBar.getVoicemailPath(context)
    if (BuildConfig.DEBUG) {
        Log.d("PrirevexAPI", "downloadVoiceMailMessage: called for ${api.voicemailDownloadUrl.buildUrl(messageId)}")
    }
    val result: ApiResult = if (api.cookie.isBlank()) {
        Log.e("PrirevexAPI", "downloadVoiceMailMessage: Please set cookie before getting data")
        ApiResult(false, errorType = ErrorType.REQUEST)
    } else {
        try {
            val url = api.voicemailDownloadUrl.buildUrl(messageId)
            val headers = hashMapOf("Cookie" to api.cookie)
            // The future is passed as both the success and the error listener, so get() blocks
            // until either fires or the timeout expires, and a timeout throws into the catch
            // below.
            val future = RequestFuture.newFuture<HttpResponse>()
            val request = CacheableRequest(url, future, future, null, headers)
            api.cNet.queue.add(request)
            val response = future.get(api.timeout, TimeUnit.SECONDS)!!
            val error = PrirevexApi.checkResponse(response)
            if (error != null) {
                Log.e("PrirevexAPI", "downloadVoiceMailMessage: error")
                error
            } else {
                // A body that is not a BinaryFile, or has null bytes, throws and becomes a REQUEST
                // error.
                val bytes = (response.body as BinaryFile).bytes!!
                // This is the same path as downloadPath, because toDirectory is the voicemail
                // path.
                ActionBar.writeByteArrayToFile("$toDirectory/$messageId.wav", bytes)
                ApiResult(true)
            }
        } catch (e: Exception) {
            Log.e("PrirevexAPI", "downloadVoiceMailMessage: api error $e")
            ApiResult(false, errorType = ErrorType.REQUEST)
        }
    }
    // downloadPath is returned even on failure, so callers must check success before using the
    // file.
    return ApiResult(result.success, downloadPath, errorType = result.errorType)
}

/**
 * Both paths are canonicalised, and a separator is appended to the base. Without it, base "/a/vm"
 * would wrongly match "/a/vm2/x.wav". The folder itself is not counted as inside, and any
 * exception from canonicalPath yields false.
 */
private fun isInsideFolder(folder: String, file: File): Boolean = runCatching {
    val basePath = File(folder).canonicalPath
    file.canonicalPath.startsWith(basePath.trimEnd(File.separatorChar) + File.separator)
}.getOrDefault(false)
