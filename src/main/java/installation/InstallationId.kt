/*
 * Holds a nullable installation id and auth token, both printed by toString.
 */
package installation

data class InstallationId(val fid: String?, val authToken: String?) {
    override fun toString(): String = "FirebaseInstallationId(fid=$fid, authToken=$authToken)"
}
