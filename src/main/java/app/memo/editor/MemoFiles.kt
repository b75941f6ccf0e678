/*
 * Manages memos stored as plain files in the app's private files directory, with the name of the
 * selected memo kept in shared preferences under EnumDataStore keys. getFile is the check the
 * other helpers use: it yields only existing, writable regular files. listFiles loads the memos,
 * and uniqueFileName picks a free name, dated by default. createFile and currentFileName both
 * store the selection, and appendToSelected adds text to the selected memo.
 */
package app.memo.editor

import android.content.Context
import java.io.File
import java.util.Calendar
import java.util.Date

class MemoFiles {
    companion object Helper {
        /**
         * Directories, missing files and read-only files all give null, so callers treat them as
         * absent.
         */
        fun getFile(c: Context, fileName: String): File? {
            val file = File(c.filesDir, fileName)
            if (file.isFile && file.exists() && file.canWrite()) {
                return file
            }
            return null
        }

        fun listFiles(c: Context): List<MemoData> {
            val filesList = mutableListOf<MemoData>()

            // Names ending in .json or .lock are skipped. Sorting is plain string order, so a name
            // starting with "10" comes before one starting with "9".
            c.fileList().filterNot { it.endsWith(".json") || it.endsWith(".lock") }.sorted().forEach {
                getFile(c, it)?.let { file ->
                    filesList.add(MemoData(file.name, file.readText()))
                }
            }

            return filesList
        }

        fun uniqueFileName(context: Context, fileName: String): String {
            if (fileName != "") {
                // A non-empty name equal to the current selection is returned unchanged, so
                // re-saving the selected memo keeps its name even though that file exists.
                if (fileName == context.getSharedPreferences(EnumDataStore.DataStore.name, Context.MODE_PRIVATE).getString(EnumDataStore.SelectFile.name, "")) {
                    return fileName
                }
            }

            var count = 1

            // Loops until a name not yet in filesDir is found; the only way out is the return
            // below.
            while (true) {
                var name = fileName

                // An empty name is replaced by month.day.year followed by an abbreviated weekday
                // in parentheses.
                if (name == "") {
                    val calendar = Calendar.getInstance()
                    calendar.time = Date()

                    val year = calendar.get(Calendar.YEAR)
                    // Calendar.MONTH counts from 0, hence the added 1.
                    val month = calendar.get(Calendar.MONTH) + 1
                    val date = calendar.get(Calendar.DATE)

                    name = "$month.$date.$year"

                    when (calendar.get(Calendar.DAY_OF_WEEK)) {
                        Calendar.SUNDAY -> {
                            name += " (Sun.)"
                        }
                        Calendar.MONDAY -> {
                            name += " (Mon.)"
                        }
                        Calendar.TUESDAY -> {
                            name += " (Tue.)"
                        }
                        Calendar.WEDNESDAY -> {
                            name += " (Wed.)"
                        }
                        Calendar.THURSDAY -> {
                            name += " (Thu.)"
                        }
                        Calendar.FRIDAY -> {
                            name += " (Fri.)"
                        }
                        Calendar.SATURDAY -> {
                            name += " (Sat.)"
                        }
                    }
                }

                // From the second try on, a counter is appended: if "Notes" exists, the next try
                // is "Notes(2)", then "Notes(3)".
                if (count > 1) {
                    name += "($count)"
                }

                if (!File(context.filesDir, name).exists()) {
                    return name
                }

                count++
            }
        }

        fun currentFileName(context: Context): String {
            // The stored selection is kept while it still names a usable file.
            var lastSelectFile = context.getSharedPreferences(EnumDataStore.DataStore.name, Context.MODE_PRIVATE).getString(EnumDataStore.SelectFile.name, "")!!

            getFile(context, lastSelectFile)?.let {
                return it.name
            }

            // Otherwise the first memo in sorted order is used, or an empty dated memo is created
            // when none exist, and that name is saved as the new selection.
            lastSelectFile = listFiles(context).firstOrNull()?.title ?: createFile(context, "", "")

            context.getSharedPreferences(EnumDataStore.DataStore.name, Context.MODE_PRIVATE).edit().apply {
                putString(EnumDataStore.SelectFile.name, lastSelectFile)
            }.apply()

            return lastSelectFile
        }

        fun createFile(c: Context, fileName: String, text: String): String {
            val file = File(c.filesDir, uniqueFileName(c, fileName))

            // createNewFile returns false when the file already exists or can't be made; then an
            // empty string is returned and the selection is left alone.
            if (file.createNewFile()) {
                file.writeText(text)

                // 最後にこの名前のファイル編集中だったメモアプリとして保存
                c.getSharedPreferences(EnumDataStore.DataStore.name, Context.MODE_PRIVATE).edit().apply {
                    putString(EnumDataStore.SelectFile.name, file.name)
                }.apply()

                return file.name
            }
            else {
                return ""
            }
        }

        fun appendToSelected(context: Context, text: String) {
            val lastSelectFile = context.getSharedPreferences(EnumDataStore.DataStore.name, Context.MODE_PRIVATE).getString(EnumDataStore.SelectFile.name, "")!!
            val lastSelectFileText = getFile(context, lastSelectFile)?.readText()
            // The blank-line separator is added only when the selected memo already has non-blank
            // text, so an empty memo does not start with blank lines.
            val addText: Boolean = !lastSelectFileText.isNullOrBlank()

            val file = getFile(context, context.getSharedPreferences(EnumDataStore.DataStore.name, Context.MODE_PRIVATE).getString(EnumDataStore.SelectFile.name, "")!!)

            // When the selection names no usable file, nothing is written.
            file?.appendText((if (addText) "\n\n" else "")+text)
        }
    }
}
