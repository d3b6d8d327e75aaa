// Puts the jar that build/prepare.py made from each AAR on the compile and test class paths.
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def jars = new File(project.build.directory, 'aar-jars')
def handler = new DefaultArtifactHandler('aar')
handler.addedToClasspath = true
handler.extension = 'jar'
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    a.file = new File(jars, "${a.groupId}.${a.artifactId}-${a.version}.jar")
    a.artifactHandler = handler
}
