/*
 * Shows a PDF from a URL given in the launching intent, once write access to external storage is
 * granted. onCreate reads the "pdf_url" and "title" extras, shows the progress bar and starts the
 * permission check. A grant leads to OnPdfView, which downloads the file with FileLoader into a
 * folder on external storage and passes it to the PDF viewer. A permanent denial opens the app
 * settings, and onActivityResult then either repeats the check or closes the screen. The progress
 * bar stays visible until the viewer finishes loading or the download fails.
 */
package com.allelia.stmaryssharjah.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.ContentLoadingProgressBar
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.krishna.fileloader.FileLoader
import com.krishna.fileloader.listener.FileRequestListener
import com.krishna.fileloader.pojo.FileResponse
import com.krishna.fileloader.request.FileLoadRequest
import com.allelia.stmaryssharjah.R
import com.allelia.stmaryssharjah.util.BaseActivity
import java.io.File

class PdfView :BaseActivity() {
    /**
     * Request code that links the settings launch to its result in onActivityResult.
     */
    private val PERMISSION_CODE = 2001
    private var pdf_url=""
    private var title=""
    var pdfview: PDFView?=null
    var progressBar:ContentLoadingProgressBar?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pdfview = findViewById(R.id.pdfview)

        this.progressBar = findViewById(R.id.progressBar)
        // The intent must carry both extras, because a null from getStringExtra makes the !!
        // throw.
        pdf_url=intent.getStringExtra("pdf_url")!!
        title=intent.getStringExtra("title")!!
        setToolBar(title)
        progressBar!!.visibility = View.VISIBLE
        checkpermission()
    }

    fun checkpermission() {
        Dexter.withActivity(this).withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(object : PermissionListener {
                    override fun onPermissionGranted(response: PermissionGrantedResponse) {
                        progressBar!!.visibility = View.VISIBLE
                        OnPdfView()
                    }

                    override fun onPermissionDenied(response: PermissionDeniedResponse) {
                        // A denial that is not permanent closes the screen, as no PDF can load.
                        if (response.isPermanentlyDenied()) {
                            // Send the user to the app settings so the permission can be granted there
                            val intent: Intent = Intent()
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            intent.setData(Uri.fromParts("package", this@PdfView.getPackageName(), null))
                            startActivityForResult(intent, PERMISSION_CODE)
                        } else {
                            finish()
                        }
                    }

                    // Skips any rationale and continues the request, so the system permission
                    // dialog appears at once.
                    override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest, token: PermissionToken) {
                        token.continuePermissionRequest()
                    }
                }).check()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the settings return is handled. If the permission is still refused, the screen
        // closes rather than opening the settings screen again.
        if (requestCode == PERMISSION_CODE) {
            // After a grant in settings, checkpermission runs again and Dexter reports it as
            // granted, which reaches OnPdfView.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) checkpermission() else finish()
        }
    }

    private fun OnPdfView() {
        val root: File = Environment.getExternalStorageDirectory()
        // Downloads go into a "stmaryssharjah" folder under the external storage root, and mkdirs
        // creates any missing parent folders.
        val dir: File = File(root.getAbsolutePath() + "/stmaryssharjah/")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        FileLoader.with(this)
                .load(pdf_url)
                .fromDirectory(dir.getAbsolutePath(), 4)
                .asFile(object : FileRequestListener<File> {
                    override fun onLoad(fileLoadRequest: FileLoadRequest, fileResponse: FileResponse<File>) {
                        // The body is the downloaded File that FileLoader stored under dir.
                        var pdffile = fileResponse.body
                        // Opens without a password at the first page and scrolls vertically, with
                        // double-tap zoom and annotations drawn.
                        pdfview!!.fromFile(pdffile)
                                .password(null)
                                .defaultPage(0)
                                .onLoad(object : OnLoadCompleteListener {
                                    override fun loadComplete(nbPages: Int) {
                                        // Runs once the viewer has parsed the document, and
                                        // nbPages holds its page count.
                                        progressBar!!.visibility = View.GONE
                                    }

                                })
                                .enableSwipe(true)
                                .swipeHorizontal(false)
                                .enableDoubletap(true)
                                .enableAnnotationRendering(true)
                                .invalidPageColor(Color.WHITE)
                                .load()
                    }

                    override fun onError(fileLoadRequest: FileLoadRequest, throwable: Throwable) {
                        // A failed download only hides the progress bar, so the screen stays open
                        // with an empty viewer.
                        progressBar!!.visibility = View.GONE
                    }

                })
    }

    override fun getLayoutResource(): Int {
        // This layout must contain the pdfview and progressBar ids that onCreate looks up.
        return R.layout.news_detail
    }

}
