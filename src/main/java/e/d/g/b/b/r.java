package e.d.g.b.b;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.nl.translate.TranslatorImpl;

import e.d.b.b.h.m.g4;
import e.d.b.b.h.m.h4;
import e.d.b.b.h.m.mp;
import e.d.b.b.h.m.pd;
import e.d.b.b.h.m.r4;
import e.d.b.b.h.m.rg;
import e.d.b.b.h.m.vl;
import e.d.g.b.b.e.a0;
import e.d.g.b.b.e.b0;
import e.d.g.b.b.e.v;
import e.d.g.b.b.e.w;
import e.d.g.b.b.e.x;
import e.d.g.b.b.e.y;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;

/**
 * Loads the models of the non-English languages of a translator's language pair and completes
 * when all of them are loaded.
 */
public final class r implements Continuation {
    public final TranslatorImpl a_4;
    public final e.d.g.a.c.b_2 b;

    public r(TranslatorImpl translator, e.d.g.a.c.b_2 modelManager) {
        this.a_4 = translator;
        this.b = modelManager;
    }

    @Override
    public final Object then(Task task) {
        TranslatorImpl translator = this.a_4;
        e.d.g.a.c.b_2 modelManager = this.b;
        e.d.b.b.c.a.c(e.d.g.a.d.g_2.a().a);
        pd<Object> emptyIterator = vl.q;
        Object[] loadTasks = new Object[4];
        d_2 languagePair = translator.p;
        String sourceLanguage = languagePair.a_4;
        String targetLanguage = languagePair.b;
        vl<String> allLanguages = e.d.g.b.b.e.b_2.a_4;
        boolean sameLanguage = sourceLanguage.equals(targetLanguage);
        int taskCount = 0;
        mp languages;
        if (!sameLanguage) {
            Object[] codes = new Object[4];
            int codeCount;
            if (!sourceLanguage.equals("en")) {
                codes[0] = sourceLanguage;
                codeCount = 1;
            } else {
                codeCount = 0;
            }
            if (!targetLanguage.equals("en")) {
                int newCodeCount = codeCount + 1;
                if (4 < newCodeCount) {
                    codes = Arrays.copyOf(codes, rg.a(4, newCodeCount));
                }
                codes[codeCount] = targetLanguage;
                codeCount = newCodeCount;
            }
            if (codeCount != 0) {
                if (codeCount != 1) {
                    languages = mp.u(codeCount, codes);
                    languages.size();
                } else {
                    Object code = codes[0];
                    languages = new h4<>(code);
                }
            } else {
                languages = g4.x;
            }
        } else {
            int ignored = mp.r;
            languages = g4.x;
        }
        Iterator languageIterator = languages.d_5();

        while (languageIterator.hasNext()) {
            String languageCode = (String) languageIterator.next();
            b_2 key = new b_2(languageCode);
            a0 manager = translator.q.get();
            String modelId = b_2.c(e.d.g.b.b.e.b_2.b(key.e_4));
            b0 model;
            synchronized (manager.c) {
                if (!manager.c.containsKey(modelId)) {
                    e.d.g.b.b.e.m loader = manager.a.a(key);
                    model = new b0(loader, manager.b);
                    manager.c.put(modelId, model);
                } else {
                    model = manager.c.get(modelId);
                }
            }
            r4 executor = r4.INSTANCE;
            e.d.b.b.c.a.c(e.d.g.a.d.g_2.a().a);
            if (model.c == null) {
                b0.e.b("TranslateModelLoader", "Initial loading, check for model updates.");
                CancellationTokenSource cancellationSource = model.d = new CancellationTokenSource();
                TaskCompletionSource completionSource = new TaskCompletionSource<>(cancellationSource.getToken());
                double delaySeconds = model.b.a;
                e.d.g.a.d.g_2 taskExecutor = e.d.g.a.d.g_2.a();
                y timeout = new y(completionSource);
                taskExecutor.a.postDelayed(timeout, (long) (delaySeconds * 1000.0));
                model.c = completionSource.getTask().continueWithTask(executor, new v(model, modelManager)).continueWith(executor, new w(model));
            }

            Task loadTask = model.c.continueWith(executor, new x(model));
            Objects.requireNonNull(loadTask);
            int newTaskCount = taskCount + 1;
            int length = loadTasks.length;
            if (length < newTaskCount) {
                loadTasks = Arrays.copyOf(loadTasks, rg.a(length, newTaskCount));
            }
            loadTasks[taskCount] = loadTask;
            taskCount = newTaskCount;
        }

        vl taskList = vl.s(loadTasks, taskCount);
        Task result;
        if (taskList != null && !taskList.isEmpty()) {
            Iterator checkIterator = taskList.iterator();
            while (true) {
                pd tasksIterator = (pd) checkIterator;
                if (!tasksIterator.hasNext()) {
                    break;
                }
                Objects.requireNonNull((Task) tasksIterator.next(), "null tasks are not accepted");
            }
            result = Tasks.whenAll(taskList);
            return result;
        }
        result = Tasks.forResult(null);
        return result;
    }
}
