/*
 * Compresses a list of image paths off the main thread and hands the resulting paths back to the
 * view in input order. The work runs inside Observable.create on Schedulers.io(), emitting one
 * list and then completing. Results are observed on the Android main thread, where the view is
 * updated only while isAttach is true. Paths that already point at the resource host are kept as
 * they are, and every other file goes through the Compressor model.
 */
package com.sg.dalsaro.presenter;

import com.velroro.image.Compressor;
import com.velroro.utils.Logs;
import com.sg.dalsaro.contract.ImageCompressContract;
import com.sg.dalsaro.data.Constant;
import com.sg.dalsaro.data.config.HostConfig;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageCompressPresenter extends ImageCompressContract.Presenter{

    public ImageCompressPresenter(ImageCompressContract.View view, Compressor model) {
        super(view, model);
    }

    @Override
    public void compressorImages(List<String> filePaths) {
        Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> e) throws Exception {
                // Output order matches filePaths because each path, kept or compressed, is
                // appended exactly once per loop pass.
                List<String> comFilePaths = new ArrayList<>();
                for (String filePath:filePaths){
                    // Already-uploaded server files are passed through without compression
                    if (filePath.contains(HostConfig.getResource()+Constant.FILE_KEY)){
                        comFilePaths.add(filePath);
                        continue;
                    }
                    Logs.v("ImageCompressPresenter","原始图片大小："+ new File(filePath).length() / 1024 + "kb" );
                    // Each output file name is the source name with a "compro_" prefix and its place
                    // in the list, so two sources with the same name map to different outputs.
                    File file = model.compressToFile(new File(filePath),"compro_"+comFilePaths.size()+"_"+new File(filePath).getName());
                    Logs.v("ImageCompressPresenter","压缩图片大小："+ file.length() / 1024 + "kb" );
                    comFilePaths.add(file.getAbsolutePath());
                }
                // An exception from compression or file access ends the loop before onNext, so
                // RxJava routes it to onError and the view gets either the full list or none of
                // it.
                e.onNext(comFilePaths);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<String> comFilePaths) {
                        if (isAttach){
                            view.showCompressorImages(comFilePaths);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isAttach){
                            view.showError("图片压缩失败");
                            view.hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Progress is hidden on completion or on error, but this method never
                        // opens it.
                        if (isAttach){
                            view.hideProgress();
                        }
                    }
                });
    }
}
