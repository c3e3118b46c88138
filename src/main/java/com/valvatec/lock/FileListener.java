package com.valvatec.lock;

/**
 * Ends the service's restore of hidden folders once the media scanner has seen every file brought
 * back: the result goes to the client, the service stops and its worker is released.
 */
class FileListener {
    private final HandleFileService service;

    FileListener(HandleFileService service) {
        this.service = service;
    }

    void onScansFinished() {
        service.finished = true;
        service.sendResult();
        service.stopAfterWait();
        service.busy = false;
    }
}
