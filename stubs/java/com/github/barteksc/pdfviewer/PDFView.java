// Stand-in for the PDF viewer (com.github.barteksc.pdfviewer), a renderer that is not served here:
// it renders nothing, but load() reads the file, counts its pages and reports them to onLoad.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public class Configurator {
        private final File file;
        private OnLoadCompleteListener onLoad;

        Configurator(File file) {
            this.file = file;
        }

        public Configurator password(String password) {
            return this;
        }

        public Configurator defaultPage(int page) {
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoad = listener;
            return this;
        }

        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            return this;
        }

        public Configurator enableDoubletap(boolean enable) {
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public Configurator invalidPageColor(int color) {
            return this;
        }

        /**
         * This stub draws nothing and ignores the password and display options. load() reads the
         * file on the calling thread and reports a page count found by matching "/Type /Page"
         * entries, unlike the library, which decodes and draws the pages.
         */
        public void load() {
            try {
                String pdf = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
                if (!pdf.startsWith("%PDF")) return;
                int pages = 0;
                for (Matcher m = PAGE.matcher(pdf); m.find(); ) pages++;
                if (onLoad != null) onLoad.loadComplete(pages);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
