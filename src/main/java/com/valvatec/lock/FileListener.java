package com.valvatec.lock;

/** Ends the service's unlock once every file brought back is scanned: result, stop, release. */
class FileListener {
    private final HandleFileService service;

    FileListener(HandleFileService service) {
        this.service = service;
    }

    void onScansFinished() {
        // ScannerCallback calls this at most once; busy is cleared last, after the result is sent
        // and the stop is set off.
        service.finished = true;
        service.sendResult();
        service.stopAfterWait();
        service.busy = false;
    }
}
